/*
 * Base for a playable source that notifies registered change listeners whenever a subclass calls
 * fireChanged.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ObservableSource {

    /**
     * Guarded by its own lock; addListener keeps each listener at most once.
     */
    private ArrayList listeners = new ArrayList();

    public abstract void play();
    public abstract void stop();
    public abstract void setPosition(int ms);
    public abstract void setLevel(int dB);
    public final void addListener(SourceChangeListener l) {
        synchronized(this.listeners) {
            if (!this.listeners.contains(l)) {
                this.listeners.add(l);
            }
        }
    }
    public final void removeListener(SourceChangeListener l) {
        synchronized(this.listeners) {
            this.listeners.remove(l);
        }
    }

    protected final void fireChanged() {
        synchronized(this.listeners) {
            // Iterating a copy lets onChanged add or remove listeners without a
            // ConcurrentModificationException.
            for(Iterator it = new ArrayList(this.listeners).iterator(); it.hasNext();) {
                ((SourceChangeListener)it.next()).onChanged(this);
            }
        }
    }

}
