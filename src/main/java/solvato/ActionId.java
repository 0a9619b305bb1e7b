/*
 * Lists the sample player's slot on and off actions for slots 5 through 11. Each constant carries
 * the dotted string under which ActionRegistry's map keeps its listener.
 */
package solvato;

/**
 * The application's actions that shortcuts and controllers can fire; {@link #id} is the key
 * in ActionRegistry.
 */
public enum ActionId {
    ACTION_SAMPLEPLAYER_SLOT5_ON("sampleplayer.slot5.on"),
    ACTION_SAMPLEPLAYER_SLOT5_OFF("sampleplayer.slot5.off"),
    ACTION_SAMPLEPLAYER_SLOT6_ON("sampleplayer.slot6.on"),
    ACTION_SAMPLEPLAYER_SLOT6_OFF("sampleplayer.slot6.off"),
    ACTION_SAMPLEPLAYER_SLOT7_ON("sampleplayer.slot7.on"),
    ACTION_SAMPLEPLAYER_SLOT7_OFF("sampleplayer.slot7.off"),
    ACTION_SAMPLEPLAYER_SLOT8_ON("sampleplayer.slot8.on"),
    ACTION_SAMPLEPLAYER_SLOT8_OFF("sampleplayer.slot8.off"),
    ACTION_SAMPLEPLAYER_SLOT9_ON("sampleplayer.slot9.on"),
    ACTION_SAMPLEPLAYER_SLOT9_OFF("sampleplayer.slot9.off"),
    ACTION_SAMPLEPLAYER_SLOT10_ON("sampleplayer.slot10.on"),
    ACTION_SAMPLEPLAYER_SLOT10_OFF("sampleplayer.slot10.off"),
    ACTION_SAMPLEPLAYER_SLOT11_ON("sampleplayer.slot11.on"),
    ACTION_SAMPLEPLAYER_SLOT11_OFF("sampleplayer.slot11.off");

    /**
     * This string is used as a map key, so two constants with the same string would replace each
     * other's listener in the registry.
     */
    public final String id;

    ActionId(String id) {
        this.id = id;
    }
}
