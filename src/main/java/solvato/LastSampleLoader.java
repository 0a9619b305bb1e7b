/*
 * Lets the user pick a sample with a file chooser and loads it into the player panel. The chooser
 * runs from the SwingWorker's background method. It opens at the last sample path saved in system
 * preferences, or at data/samples when none is stored. done() then acts only if a file was chosen:
 * it saves that file as the new last sample, loads it into the panel and refreshes the panel.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

import javax.swing.SwingWorker;

class LastSampleLoader extends SwingWorker
{
	 LastSampleLoader(SamplePlayerPanel panel)
	  {
	  	this.panel = panel;
	  }

	@Override
	protected Object doInBackground()
	{
		 File currentDir = null;
		  
		  FileChooserDialog dlg;
		  String lastSample = SystemPreferences.getInstance().getSamplePlayerLastSample();
		  if (lastSample != null) {
		    currentDir= new File(lastSample);
		  }
		  else {
		    currentDir= new File("data/samples");
		  }
		   
		  dlg = new FileChooserDialog(MainFrameProvider.getFrame(),currentDir,false,false);
		  File result[] = dlg.showOpenDialog();
		  // A null or empty result means nothing was picked, so lastFile stays null and done()
		  // does nothing.
		  if (result != null) {
		    if (result.length > 0) {
		      lastFile=result[0];
		    }
		  }
		// done() ignores this result and reads lastFile instead.
		return true;
	}
	
	@Override
	protected void done() {																		
		if (lastFile != null) {
	    SystemPreferences.getInstance().setSamplePlayerLastSample(lastFile);
	    panel.loadSample(lastFile);
	    // the list shows the loaded sample's folder; setting its model loads nothing
	    panel.refresh();
		}        
	}

	/**
	 * Written by the background step and read in done(), which SwingWorker calls after the
	 * background step has finished.
	 */
	private File lastFile=null;
	final SamplePlayerPanel panel;
}
