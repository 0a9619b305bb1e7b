/*
 * When the combo box fires, the panel selects the sample whose id belongs to the chosen item.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SampleSelectListener
  implements ActionListener
{

	 SampleSelectListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    // Any exception is swallowed and the event does nothing; this includes a null selection and an
    // item that is not a SampleItem.
    try
    {
      SampleItem item = (SampleItem)panel.sampleCombo.getSelectedItem();
      panel.selectSample(item.getId());
    }
    catch(Exception cce) { }
    
  }

  final SamplePlayerPanel panel;
}
