/*
 * Callback that receives the source whose listeners are being notified.
 */
package solvato;

public interface SourceChangeListener {
  
  public void onChanged(ObservableSource s);
}
