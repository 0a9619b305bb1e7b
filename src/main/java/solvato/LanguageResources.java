package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.InputStream;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The texts of the user's language, read from /lang/&lt;language&gt;.xml (English when the
 * language has no file). A key is an XPath expression below the file's root element, e.g.
 * "umupdater/title"; getStringByPath takes the same path with commas ("umupdater,title").
 * ResourceProvider and TextResources name the same single instance.
 */
public class LanguageResources {

    /** The answer to a query: the text of the key, or the key itself when it has none. */
    public static class Entry {
        public final String text;

        Entry(String text) {
            this.text = text;
        }
    }

    private static LanguageResources instance;

    private final Logger logger = Logger.getLogger(getClass().getName());
    private Element root;

    LanguageResources() {
        String language = SystemPreferences.getInstance().getLocale().getLanguage();
        InputStream in = getClass().getResourceAsStream("/lang/" + language + ".xml");
        try {
            if (in == null) {
                in = getClass().getResourceAsStream("/lang/en.xml");
            }
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement();
            in.close();
        } catch (Exception e) {
            logger.warning("Language file not readable: " + e);
        }
    }

    public static synchronized LanguageResources getInstance() {
        if (instance == null) {
            instance = new TextResources();
        }
        return instance;
    }

    public Entry query(String path) {
        Node node = null;
        try {
            node = (Node) XPathFactory.newInstance().newXPath()
                    .evaluate(path, root, XPathConstants.NODE);
        } catch (Exception e) {
            logger.warning("Bad text key " + path + ": " + e);
        }
        if (node == null) {
            logger.warning("No text for key " + path);
            return new Entry(path);
        }
        return new Entry(node.getTextContent().trim());
    }

    public String getString(String path) {
        return query(path).text;
    }

    public String getStringByPath(String path) {
        return getString(path.replace(',', '/'));
    }

    public String getText(String path) {
        return getString(path);
    }

    public void applyText(JLabel label, String path) {
        label.setText(getString(path));
    }

    public void applyButtonText(AbstractButton button, String path) {
        button.setText(getString(path));
    }

    public void bind(AbstractButton button, String path) {
        applyButtonText(button, path);
    }

    public StyledButton createButton(String path) {
        return new StyledButton(getString(path));
    }

    public StyledButton getButton(String path) {
        return new StyledButton(getStringByPath(path));
    }
}
