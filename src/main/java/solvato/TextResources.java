package solvato;

/**
 * The language texts under the name the restart dialog uses: the same single instance as
 * LanguageResources.
 */
public class TextResources extends ResourceProvider {

    TextResources() {
    }

    public static TextResources getInstance() {
        return (TextResources) LanguageResources.getInstance();
    }
}
