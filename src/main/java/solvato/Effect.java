/*
 * Adjustable effect that can be enabled, disabled and reset.
 */
package solvato;

public interface Effect {

  public void setAmount(float pct);

  public void enable();

  public void disable();

  public void reset();
}
