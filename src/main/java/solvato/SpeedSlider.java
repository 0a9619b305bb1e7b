/*
 * Skinned slider for the sample player's speed offset. It shows its value as a signed whole
 * percent and its tooltip as the bare number.
 */
package solvato;

class SpeedSlider extends SkinSlider
{
	SpeedSlider(SamplePlayerPanel panel, PlaybackTimer s, int min, int max)
  {
		super(s,min,max);
    this.panel = panel;
  }
	
	public void readState()
	{
		
	}
	
	public void saveState()
	{
		
	}
	
	public String getValueString()
	{		 
		// %+.0f always prints a sign, so 5 gives "+5%", -12 gives "-12%" and 0 gives "+0%".
		return String.format("%+.0f", Double.valueOf(getValue()))+'%';
	}
	
	@Override
	public String getToolTipText()
	{
		 return String.valueOf(getValue());
	}

	
	 @Override
	 public void updateUI()
	  {
	    if(SkinManager.isSkinEnabled())
	    {
	      setUI(new SkinSliderUI(this));
	    } else
	    {
	      super.updateUI();
	    }
	  }


  final SamplePlayerPanel panel;
}
