package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SampleSelectListener
  implements ActionListener
{

	 SampleSelectListener(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    try
    {
      // A null or non-SampleItem selection throws here and is ignored, as are errors from
      // selectSample.
      SampleItem item = (SampleItem)speedPanel.sampleCombo.getSelectedItem();
      speedPanel.selectSample(item.getId());
    }
    catch(Exception cce) { }
    
  }

  final SamplePlayerPanel speedPanel;
}
