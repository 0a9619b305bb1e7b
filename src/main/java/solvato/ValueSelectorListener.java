package solvato;

/**
 * Told when a controller's value selector turns; delta is the number of steps it turned.
 */
public interface ValueSelectorListener
{
  public void valueSelected(int delta);
}
