/*
 * Maps an rms level to a float output.
 */
package solvato;

public interface Transfer {

  public float transform(float rms);
}
