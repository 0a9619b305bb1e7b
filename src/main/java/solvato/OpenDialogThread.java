/*
 * Thread that calls showOpenDialog with sheet off on the listener's panel.
 */
package solvato;

class OpenDialogThread extends Thread {

  final OpenDialogListener listener;

  OpenDialogThread(final OpenDialogListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.panel.showOpenDialog(false);
  }
}
