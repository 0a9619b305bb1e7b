/*
 * Loops forever, setting the shared progress bar to 0 through 99, one step every 50 ms.
 */
package solvato;

class ProgressTask implements Runnable {

  final ProgressThread thread;

  ProgressTask(final ProgressThread thread) {
    this.thread = thread;
  }

  @Override
  public void run() {

    int i = 0;

    while (i < 101) {
      thread.panel.progressBar.setValue(i);
      i++;
      try {
        Thread.sleep(50);
      } catch (final InterruptedException ex) {
        ex.printStackTrace();
      }

      // Resetting at 100 keeps i below 101, so the loop never ends; an interrupt is only printed.
      if (i == 100) {
        i = 0;
      }
    }
  }
}
