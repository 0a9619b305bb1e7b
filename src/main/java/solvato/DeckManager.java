package solvato;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the decks by their index.
 */
public class DeckManager {

    private static DeckManager instance;

    private final Map<Integer, Deck> decks = new HashMap<>();

    public static synchronized DeckManager getInstance() {
        if (instance == null) {
            instance = new DeckManager();
        }
        return instance;
    }

    /** Puts the deck under its index, in place of any deck there. */
    public synchronized void addDeck(Deck deck) {
        decks.put(deck.getIndex(), deck);
    }

    public synchronized Deck getDeck(int index) {
        return decks.get(index);
    }
}
