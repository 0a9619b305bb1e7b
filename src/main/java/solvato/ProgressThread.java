/*
 * Thread whose run executes a ProgressTask, driving the panel's progress bar.
 */
package solvato;

class ProgressThread extends Thread {

  final FileChooserDemo panel;

  ProgressThread(final FileChooserDemo panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void run() {
    new ProgressTask(this).run();
  }
}
