package solvato;

/**
 * The language texts under the name the dialogs and panels use: the same single instance as
 * LanguageResources.
 */
public class ResourceProvider extends LanguageResources {

    ResourceProvider() {
    }

    public static ResourceProvider getInstance() {
        return (ResourceProvider) LanguageResources.getInstance();
    }

    public static ResourceProvider getResources() {
        return getInstance();
    }

    public static ResourceProvider getDialogResources() {
        return getInstance();
    }
}
