/*
 * Effect whose methods all do nothing, usable wherever an Effect is required.
 */
package solvato;

public class NoOpEffect implements Effect {

  @Override
  public void setAmount(final float pct) {
  }

  @Override
  public void enable() {
  }

    @Override
  public void disable() {
  }
     @Override
  public void reset() {
  }
}
