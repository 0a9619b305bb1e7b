/*
 * Collects the facts of an update run as named parameters and renders them as a form-encoded
 * request body; each setter stores one key, and getParametersString joins all stored keys.
 */
package solvato;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The facts of one update run that the updater posts to the update logger.
 */
public class UMUpdateBean {

    /**
     * Insertion order is kept, so the body lists parameters in the order their setters were first
     * called; calling a setter again replaces the value in place, and an unset parameter is left
     * out.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void setUmVersionFrom(String version) {
        params.put("umVersionFrom", version);
    }

    public void setUmVersionTo(String version) {
        params.put("umVersionTo", version);
    }

    public void setLocale(String locale) {
        params.put("locale", locale);
    }

    public void setUserOS(String os) {
        params.put("userOS", os);
    }

    public void setUserName(String name) {
        params.put("userName", name);
    }

    public void setJavaVersion(String version) {
        params.put("javaVersion", version);
    }

    public void setState(String state) {
        params.put("state", state);
    }

    /** @return the POST body: name=value pairs, URL-encoded, joined by &amp; (null values empty) */
    public String getParametersString() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The separator goes only between pairs, never before the first.
            if (body.length() > 0)
                body.append('&');
            String value = e.getValue() == null ? "" : e.getValue();
            // Only values are encoded, as form data in UTF-8, so a space becomes a plus: state "ok
            // now" then locale "de" give state=ok+now&locale=de.
            body.append(e.getKey()).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
