package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class LoadListener
  implements ActionListener
{

   LoadListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    // The file dialog runs in the loader's worker thread; it loads the chosen file when done.
    new LastSampleLoader(panel).execute();
  }

  final SamplePlayerPanel panel;
}
