/*
 * Thread that calls showOpenDialog with sheet on on the listener's panel.
 */
package solvato;

class OpenSheetThread extends Thread {

  final OpenSheetListener listener;

  OpenSheetThread(final OpenSheetListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.panel.showOpenDialog(true);
  }
}
