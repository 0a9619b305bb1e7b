/*
 * An abstract Runnable that carries one settable object value; subclasses supply run.
 */
package solvato;

public abstract class ValueRunnable implements Runnable {

    private Object value;

    public void setValue(Object o) {
        this.value = o;
    }

    public Object getValue() {
        return value;
    }
}
