/*
 * Action listener bound to a special effects panel; its actionPerformed is empty, so events
 * reaching it have no effect.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class SpecialEffectsListener  implements ActionListener{

  SpecialEffectsListener(SpecialEffectsPanel sfxPanel)
  {
    super();    
    panel = sfxPanel;
  }

public void actionPerformed(ActionEvent e)
{
	
}

 final SpecialEffectsPanel panel;

}
