package solvato;

import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application's actions by their id (ActionId.id), in the order they were registered.
 */
public class ActionRegistry {

    private static final ActionRegistry instance = new ActionRegistry();

    private final Map<String, ActionListener> actions = new LinkedHashMap<String, ActionListener>();

    public static ActionRegistry getInstance() {
        return instance;
    }

    public Map<String, ActionListener> getActions() {
        return actions;
    }
}
