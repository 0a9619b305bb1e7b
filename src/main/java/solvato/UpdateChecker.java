/*
 * Reads a release server's upgrade.txt, stages files that are missing locally or differ in size in
 * a staging folder, moves them over the application root and reports the outcome to a logging
 * endpoint. showAndStart shows a Swing progress dialog and runs checkForUpdates, sendUpdateLog and
 * the result message on a worker thread. The cancel button interrupts that thread, and
 * downloadFile and the entry loop poll its flag. fetchUpdateInfo also serves notifyUser and main
 * without downloading anything. The constructor builds the widgets that the download methods write
 * to.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import info.clearthought.layout.TableLayout;

public class UpdateChecker extends JPanel {
	private static UpdateChecker instance;

	private JFrame frame;
	private JLabel statusLabel;
	private JProgressBar progressBar;
	JButton cancelButton;
	JButton closeButton;
	Thread updateThread;
	private JTextArea messageArea;
	/**
	 * Gives the text that the update loops compare, with String.equals, against the part of a
	 * listing value before '|'.
	 */
	private FileSizeReader fileSizeReader;
	
	String serverUrl;
	private String localUpdateFolder; // Verzeichnis der noch zu installierenden Updates
	private String localRootFolder;
	private final String updateLoggerUrl = "http://www.mixstudio.example:8080/updateapp/updateapp/updatelogger";
	/**
	 * showAndStart reads previousVersion before a run, and newVersion is set after installUpdates;
	 * sendUpdateLog reports both.
	 */
	String previousVersion;
	String newVersion;
	private String fileSeparator;
	private Logger logger;
	LanguageResources resources;
	/**
	 * Sent by sendUpdateLog; it stays "successful" unless checkForUpdates sets "error" or
	 * "chanceled".
	 */
	private String updateState = "successful";
	/**
	 * Set when the listing holds more than the version entry; showAndStart uses it to pick the
	 * success message.
	 */
	boolean updateAvailable = false;

	public UpdateChecker() {
		// A null root makes the other constructor resolve it from the application path.
		this(null, "https://www.mixstudio.example/_release");
	}
	
	public UpdateChecker(String localRootFolder, String serverUrl) {
		resources = ResourceProvider.getInstance();
		logger = Logger.getLogger(getClass().getName());
		this.fileSeparator = System.getProperty("file.separator");
		// lokales Root Folder ermitteln
		if (localRootFolder == null)
			this.localRootFolder = PathResolver.resolve("/").getAbsolutePath(); // absoluter Pfad verwenden
		else
			this.localRootFolder = localRootFolder;
		
		// The suffix is appended without a separator, so a root "/opt/app" gives the sibling
		// "/opt/app_update" unless the root already ends with a separator.
		this.localUpdateFolder = this.localRootFolder.concat("_update");
		
		logger.info("localUpdateFolder = " + this.localUpdateFolder);
		logger.info("localRootFolder = " + localRootFolder);
		
		this.serverUrl = serverUrl;
		
		// The dialog is built here in every case, so even check-only callers own a frame that
		// closeDialog disposes.
		initDialog();
	}

	/**
	 * Ersetzt alle Vorkommen von what in str durch with.
	 * 
	 * @param str
	 * @param what
	 * @param with
	 * @return String
	 */
	static String replaceAll(String str, String what, String with) {
		// Each pass searches again from index 0 and replaces the first hit, e.g. ("a-b-c", "-",
		// "+") → "a+b+c". what must be non-empty and must not occur in with; otherwise a match is
		// always found again and the loop never ends.
		StringBuffer buf = new StringBuffer(str);

		int x = 0;

		// Solange durchlaufen, bis in buf kein x gefunden wird...
		while (x != -1) {
			x = buf.indexOf(what);

			if (x != -1) {
				buf = buf.replace(x, x + what.length(), with);
			}
		}

		return buf.toString();
	}

	/**
	 * Liest die Update-Informationen (upgrade.txt) vom Server.
	 * 
	 * @return Die Update-Eintr&auml;ge, wenn eine neuere Version verf&uuml;gbar ist,
	 *         sonst null.
	 */
	public Properties fetchUpdateInfo(boolean verbose) {
		URL url = null;

		try {
			// upgrade.txt is read as a Properties file. The version entry's key starts with a
			// double quote, and every other key is a relative file path.
			url = new URL(this.serverUrl + "/upgrade.txt");
		} catch (MalformedURLException e) {
			logger.info("URL " + this.serverUrl + "/upgrade.txt  fehlerhaft");
			return null;
		}

		Properties urlContent = new Properties();
		InputStream inputStream = null;

		try {
			inputStream = url.openStream();
		} catch (IOException ioex) {
			logger.info("Couldn't connecto to UM server for update check");
			
			// User mit Nachricht informieren, dass Update nicht möglich ist
			if (verbose) {
				String title = resources.getString("umupdater/connection_error/title");
				String msg = resources.getString("umupdater/connection_error/message");
				Dialogs.showMessageDialog(MainFrameProvider.getMainFrame(), msg, title, JOptionPane.ERROR_MESSAGE);
			}
			
			// A connection failure also disposes the dialog frame, even when verbose is false.
			closeDialog();

			return null;
		}

		try (InputStream in = inputStream) {
			urlContent.load(in);
			// Only the text before the first space is kept, e.g. "2.1.0 beta" → "2.1.0". Without a
			// space, substring(0, -1) throws and the empty catch keeps the whole value. A missing
			// key leaves null the same way.
			String version = urlContent.getProperty("\"solvato.version");
			try {
				version = version.substring(0, version.indexOf(" "));
			} catch (Exception e) {
				
			}
			
			logger.info("Update-Check: Server UM-Version: " + version);
			String localVersion = SystemPreferences.getInstance().getAppVersion();
			logger.info("Update-Check: Local UM-Version: " + localVersion);
			
			// -1 stands for no server version and falls into the no-update branch; the code treats
			// a positive compare result as the server being newer.
			int result = -1;
			
			if (version != null)
				result = VersionComparer.compare(version, localVersion);
				
			// A newer version also needs more than one entry, that is at least one file besides
			// the version line; otherwise null is returned as if up to date.
			if (result <= 0) // server-Version ist kleiner-gleich lokaler Version -> kein update notwendig
				urlContent = null;
			else if (urlContent.size() > 1) // server-Version ist höher
				updateAvailable = true;
			else
				urlContent = null;
			
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			urlContent = null;
		}

		// Null covers no newer version, a bad URL, no connection and an unreadable listing alike.
		return urlContent;
	}

	public void closeDialog() {
		this.frame.dispose();
	}

	/**
	 * Installiert Updates, die sich im dazugehörigen Update-Verzeichnis befinden. 
	 * Verschiebt alle vorhandenen Dateien im Update-Verzeichnis
	 * in das lokale Stammverzeichnis der Anwendung. Der relative Pfad der
	 * Update-Dateien bleibt gleich, sodass auch Unterverzeichnisse im Update-Verzeichnis
	 * angelegt werden können.
	 */
	public boolean installUpdates() {
		// Because it starts true, an empty staging folder reports success. Afterwards it holds
		// only the last file's copy-and-delete result, or false if removing the folder fails.
		boolean deleted = true;
		List<File> recentUpdateFiles = new ArrayList<File>();
		recentUpdateFiles = FileUtil.listFiles(new File(localUpdateFolder), null, false);
		
		String fileRelativePath;
		File destLocalFile;
		File localUpdateFile;
		
		for (ListIterator<File> lIt = recentUpdateFiles.listIterator(); lIt.hasNext(); ) {
			// The staging folder's absolute path is stripped from each file's path and the rest is
			// appended to the root. For example, staging folder "/opt/app_update" and file
			// "/opt/app_update/lib/x.jar" give "/lib/x.jar", which is written to
			// "/opt/app/lib/x.jar".
			localUpdateFile = lIt.next();
			
			logger.info("localUpdateFile: " + localUpdateFile);
			
			// root-Verzeichnis vom kompletten absoluten Pfad-String entfernen
			fileRelativePath = replaceAll(localUpdateFile.getAbsolutePath(), (new File(localUpdateFolder)).getAbsolutePath(), "");
			logger.info("fileRelativePath = " + fileRelativePath);
			
			// jetzt den relativen Pfad am absoluten lokalen Stammverzeichnis anhängen
			destLocalFile = new File(localRootFolder.concat(fileRelativePath));
			
			logger.info("destLocalFile = " + destLocalFile);
			
			// Creating the parent here keeps downloadFile out of its own create-parent branch,
			// which returns false and would leave the staged file in place.
			if (!destLocalFile.getParentFile().exists()) {
				boolean created = destLocalFile.getParentFile().mkdirs();
				logger.info("Dir: " + destLocalFile.getParent() + " created: " + created);
			}
			
			// Datei von Quelle nach Ziel kopieren und danach die Update-Datei löschen
			try {
				
				// The copy goes through a file: URL, so it gets the same status, progress and
				// cancel check as a network download. The staged file is deleted only after the
				// copy reports success.
				deleted = downloadFile(localUpdateFile.toURL(), localUpdateFile.length(), destLocalFile);
				
				if (deleted) {
					deleted = localUpdateFile.delete();
					logger.info("UpdateFile: " + localUpdateFile + " successfully copied, overwritten and deleted: " + deleted);
				}
				
				logger.info("copy update-file " + localUpdateFile + ": " + deleted);
			
				
			} catch (MalformedURLException e) {
				logger.warning(e.getLocalizedMessage());
			}
			
		}
		// The folder is removed only once nothing is left in it, so files whose copy or delete
		// failed stay staged for another installUpdates call.
		if( FileUtil.listFiles(new File(localUpdateFolder), null, false).size() == 0 ){
			logger.info("Delete LocalUpdateFolder: " + localUpdateFolder);
			try {
				FileUtil.deleteRecursively(localUpdateFolder);
			} catch (Exception e) {
				logger.warning(e.getLocalizedMessage());
				deleted = false;
			}
		}
		return deleted;
	}

	
	private boolean isInsideFolder(String folder, File file) {
		try {
			// Canonical paths resolve ".." and symbolic links, so a key like "../x" lands outside
			// the base. The added separator keeps "/opt/app_update/x" from counting as inside
			// "/opt/app". An I/O error counts as outside.
			String base = new File(folder).getCanonicalPath();
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			logger.warning(e.getLocalizedMessage());
			return false;
		}
	}

	/**
	 * Copies fileUrl into localFile while updating the status label and progress bar. It returns
	 * false if the parent had to be created, if the source or target can't be opened, or if a read
	 * or write fails. It polls updateThread, so showAndStart must have created that thread.
	 */
	private boolean downloadFile(URL fileUrl, long fileSize, File localFile) {
		boolean result = true;
		if (!localFile.getParentFile().exists()) {
			boolean created = localFile.getParentFile().mkdirs();
			result = false;
			logger.info("Dir: " + localFile.getParentFile().getAbsolutePath() + " created: " + created);
		}
		
		setStatus(fileUrl.getFile());
		
		InputStream input = null;
		OutputStream output = null;
		
		int bytesRead = 0;
		
		try {
			input = fileUrl.openStream();
		} catch (IOException e) {
			logger.warning(e.getLocalizedMessage());
			result = false;
		}
		
		try {
			if (input != null)
				output = new FileOutputStream(localFile);
		} catch (FileNotFoundException e) {
			logger.warning(e.getLocalizedMessage());
			result = false;
		}
		
		byte[] buffer = new byte[65535];
		long totalBytesRead = 0L;
		
		try {
			// The loop ends at end of stream or once the update thread is interrupted. A read
			// error jumps to the catch below; a failed write only clears result, and reading goes
			// on.
			while( input != null && (bytesRead = input.read(buffer)) != -1 && !updateThread.isInterrupted()) {
				try {
					output.write(buffer, 0, bytesRead);
				} catch (Exception e) {
					logger.info(e.getLocalizedMessage());
					result = false;
				}

				totalBytesRead += bytesRead;
				// fileSize must be positive, because zero makes the long division throw
				// ArithmeticException. For example, 32768 of 131072 bytes sets 25.
				setProgress((int)(totalBytesRead*100/fileSize));
			}
		} catch (IOException e) {
			logger.info(e.getLocalizedMessage());
			result = false;
		} finally {
			// Each stream is closed in its own try, so a failure closing the input still lets the
			// output close.
			if (input != null)
				try {
					input.close();
				} catch (IOException e) {
					logger.warning(e.getLocalizedMessage());
				}
			
			try {
				if (output != null)
					output.close();
			} catch (IOException e) {
				logger.warning(e.getLocalizedMessage());
			}
		}
		
		return result;
	}
	
	private void initDialog() {
		fileSizeReader = new FileSizeReader();
		
		// The frame is registered with WindowRegistry and gets this panel as content only after
		// buildLayout has created every widget that the download methods update.
		this.frame = new TestFrame(resources.getString("umupdater/title"));
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setSize(360, 240);
		frame.setResizable(false);
        WindowRegistry.getInstance().register(frame);
		buildLayout();
		
		frame.getContentPane().add(this);
	}
	
	public boolean loadClasses(JarFile f) throws ClassNotFoundException {

		ArrayList<String> classNames = new ArrayList<String>(500);
		Enumeration entries = f.entries();

		while (entries.hasMoreElements())
		{
			JarEntry file = (JarEntry) entries.nextElement();
			
			// An entry like "a/b/C.class" becomes "a.b.C": slashes turn into dots and the
			// 6-character ".class" suffix is cut. The swap keeps the length, so the original
			// length works for the cut.
			if (!file.isDirectory() && file.getName().endsWith(".class"))
				classNames.add(file.getName().replaceAll("/", ".").substring(0, file.getName().length()-6));
		}
		
		ClassLoader sysloader = ClassLoader.getSystemClassLoader();
		
		for (int i=0; i<classNames.size(); i++)
		{
			// Classes load through the system class loader. The first one that can't be found
			// throws and skips the rest, and the method returns false in every other case.
			sysloader.loadClass(classNames.get(i));
		}
		
		return false;
	}
	
	private void loadJars(File[] jars) {
		if (jars.length > 0) {
			for (int i=0; i < jars.length; i++) {
				
				try {
					// Each jar is handled on its own: an unreadable jar or a missing class is
					// logged, and the loop goes on to the next jar.
					JarFile jf = new JarFile(jars[i]);
					
					try {
						this.loadClasses(jf);
					} catch (ClassNotFoundException e) {
						logger.warning(e.getLocalizedMessage());
					}
				} catch (IOException e) {
					logger.warning(e.getLocalizedMessage());
				}

			}

		}
	}

	/**
	 * Lädt alle Updatedateien in einem Round-Trip herunter.
	 * 
	 * @param server
	 */
	private boolean checkForUpdates(String server) {
		// Runs on the update thread. It fetches the listing, stages changed files, then installs
		// or discards them and records updateState and newVersion. It returns true once
		// installUpdates has run, whatever that call reports.
		boolean result = false;
		String version = "";
		URL url = null;
		
		try {
			url = new URL(server.concat("/").concat("upgrade.txt"));
		} catch (MalformedURLException e1) {
			logger.warning(e1.getLocalizedMessage());
			this.updateState = "error";
		}
		
		statusLabel.setText("Checking for new updates...");
		
		// verbose is true here, so a connection failure shows an error dialog and closes this
		// dialog.
		Properties update = fetchUpdateInfo(true);
		
		if (update != null) {
			version = update.getProperty("\"solvato.version");
			setMessage("New version " + version + " available. Downloading...");		
			
		
			Enumeration entries = update.propertyNames();
			
			
			while (entries.hasMoreElements()) {
				// This is checked before every entry. isInterrupted leaves the flag set, so the
				// check after the loop and showAndStart still see the cancel.
				if (this.updateThread.isInterrupted()) {
					this.updateState = "chanceled";
					break;
				}
				
				// Verzeichnis anlegen, wenn es nicht existiert
				File dir = new File(this.localUpdateFolder);
				// mkdir creates only the last path level, so the staging folder's parent must
				// exist; subfolders inside it are created by downloadFile.
				if (!dir.exists())
					dir.mkdir();
						
				String key = (String) entries.nextElement();
	
				// Keys that contain a double quote, such as the version entry, are skipped. A file
				// value has the form "text|bytes": the text is compared with
				// FileSizeReader.sizeOf, and the number drives progress, e.g. "x|2048" gives "x"
				// and 2048. A value without '|' makes substring throw.
				if (key.indexOf("\"") == -1) {
					String property = update.getProperty(key);
					int pos = property.indexOf("|");
					String fileSize = property.substring(0, pos);
					long size = 0L;
					
					try {
						// An unparsable byte count is logged and leaves size at 0, so
						// downloadFile's progress division throws on the first chunk it reads.
						size = (Long.valueOf(property.substring(pos + 1))).longValue();
					} catch (NumberFormatException nfe) {
						logger.warning(nfe.getLocalizedMessage());
					}
					
					// auf das URL-Format anpassen
					key = key.replace("\\", "/");

					File localFile;
					File localUpdateFile;
						
					// URL der Datei auf dem Server bilden
					url = null;
					try {
						url = new URL(server.concat("/").concat(key));
					} catch (MalformedURLException e) {
						logger.warning(e.getLocalizedMessage());
						this.updateState = "error";
					}
					
					// The staged copy keeps the same relative path under the staging folder, so
					// installUpdates can map it back onto localFile.
					localFile = new File(this.localRootFolder.concat(fileSeparator).concat(key));
					localUpdateFile = new File(this.localUpdateFolder.concat(fileSeparator).concat(key));
					
					if (!isInsideFolder(this.localRootFolder, localFile) || !isInsideFolder(this.localUpdateFolder, localUpdateFile)) {
						logger.warning("Invalid update file path: " + key);
						continue;
					}
						
					// Datei kopieren, falls sie nicht existiert ...
					if( !localFile.exists() ) {
						logger.info("clientFile fehlt! = " + localFile);
						downloadFile(url, size, localUpdateFile);
						continue;
					} else {
						// ...oder deren Größe nicht stimmt
						if( !fileSize.equals(fileSizeReader.sizeOf(localFile)) ) {
							logger.info("ClientFile ist veraltet (ungleiche Gr??e): " + localFile);
							downloadFile(url, size, localUpdateFile);
						}
					}
				}
			} // end while (entries.hasMoreElements())
			
			// update is non-null inside this branch, so the cancel flag alone decides between
			// installing and discarding the staged files.
			if (update != null && !updateThread.isInterrupted()) {
				installUpdates();
				
				// aktualisierte Version merken
				this.newVersion = update.getProperty("\"solvato.version");
				
				result = true;
				this.updateState = "successful";
			} else {
				result = false;
				this.updateState = "chanceled";
				logger.info("Updating chanceled. Delete LocalUpdateFolder: " + this.localUpdateFolder);
				try {
					// Discarding the staging folder after a cancel leaves the installed files
					// untouched and drops the downloads made so far.
					FileUtil.deleteRecursively(this.localUpdateFolder);
				} catch (Exception e) {
					logger.warning(e.getLocalizedMessage());
					result = false;
				}
			}

		} else {
			setMessage("No update available. MixStudio is up-to-date.");
		}
		
		return result;
		
	}

	/**
	 * Lädt alle in upgrade.txt aufgeführten Dateien herunter, die lokal fehlen
	 * oder eine abweichende Größe haben, und installiert sie.
	 * 
	 * @param server
	 */
	private boolean downloadUpdatesFrom(String server) {
		// Like checkForUpdates, but without the version comparison: it loads upgrade.txt directly,
		// stages each listed file that is missing or differs in size, and installs. Errors go to
		// printStackTrace, and a connection failure shows the error dialog and closes this dialog.
		boolean result = false;

		URL url = null;
		try {
			url = new URL(server.concat("/").concat("upgrade.txt"));
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}

		Properties updateInfo = new Properties();
		InputStream inputStream = null;

		try {
			inputStream = url.openStream();
		} catch (IOException ioex) {
			String title = resources.getStringByPath("umupdater,connection_error,title");
			String msg = resources.getStringByPath("umupdater,connection_error,message");
			Dialogs.showMessageDialog(MainFrameProvider.getMainFrame(), msg, title, JOptionPane.ERROR_MESSAGE);
			closeDialog();
		}

		// After a connection failure inputStream stays null, updateInfo stays empty and the loop
		// below does nothing.
		if (inputStream != null)
			try (InputStream in = inputStream) {
				updateInfo.load(in);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		Enumeration entries = updateInfo.propertyNames();
		
		
		// More than one entry means at least one file besides the version line.
		if (updateInfo.size() > 1)
			this.updateAvailable = true;
		

		while (entries.hasMoreElements() && !this.updateThread.isInterrupted()) {
			// 1. Verzeichnis anlegen, wenn es nicht existiert
			File dir = new File(this.localUpdateFolder);
			if (!dir.exists())
				dir.mkdir();
					
			String key = (String) entries.nextElement();
			
			File localFile;
			File localUpdateFile;

			if (key.indexOf("\"") == -1) {
				String property = updateInfo.getProperty(key);
				int pos = property.indexOf("|");
				
				String fileSize = property.substring(0, pos);
				long size = 0L;
				
				try {
					size = (Long.valueOf(property.substring(pos + 1))).longValue();
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				}
				

				StringBuffer buf = new StringBuffer(key);
				int x = 0;
				
				// Backslashes im Dateinamen in Slashes umwandeln
				while (x != -1) {
					// Backslashes are replaced from the end until none remain, the same result as
					// replacing every one, e.g. lib\x.jar → lib/x.jar.
					x = buf.lastIndexOf("\\");
					
					if (x != -1) {
						buf = buf.replace(x, x + 1, "/");
						key = buf.toString();
					}
				}
				
				URL fileUrl = null;

				// 2. URL der Datei auf dem Server bilden
				try {
					fileUrl = new URL(server.concat("/").concat(key.toString()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				
				localFile = new File(this.localRootFolder.concat(this.fileSeparator).concat(key));
				localUpdateFile = new File(this.localUpdateFolder.concat(this.fileSeparator).concat(key));
				
				if (!isInsideFolder(this.localRootFolder, localFile) || !isInsideFolder(this.localUpdateFolder, localUpdateFile)) {
					logger.warning("Invalid update file path: " + key);
					continue;
				}
					
				// Nur kopieren, wenn local nicht gleich remote
				if( !localFile.exists() ) {
					logger.info("clientFile fehlt! = " + localFile);
					downloadFile(fileUrl, size, localUpdateFile);
					continue;
				} else {
					// ... oder deren Größe nicht stimmt
					if( !fileSize.equals(fileSizeReader.sizeOf(localFile)) ) {
						logger.info("ClientFile ist veraltet (ungleiche Gr??e): " + localFile);
						downloadFile(fileUrl, size, localUpdateFile);
					}
				}

			}
		
		}

		// aktualisierte Version merken
		if(updateInfo != null ) {
			// updateInfo is never null here, so installUpdates runs and true is returned on every
			// path that reaches this point, including a cancel or an empty listing.
			installUpdates();
			this.newVersion = updateInfo.getProperty("\"solvato.version");
			
			result = true;
		}

		return result;
	}
	
	/**
	 * POSTs the version pair, language, OS name, user name, VM version and updateState as the
	 * bean's parameter string, then logs each response line. Each failure is logged and ends the
	 * attempt, and an opened connection is disconnected in the finally block.
	 */
	final void sendUpdateLog() {
		URL url = null;
		HttpURLConnection conn = null;
		
		try {
			url = new URL( this.updateLoggerUrl );
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		if (url != null) {
			try {
				conn = (HttpURLConnection)url.openConnection();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
			
			if (conn != null) {
				/* Container-Objekt, das alle benötigten Parameter enthält. */
				UMUpdateBean umUpdateBean = new UMUpdateBean();
				umUpdateBean.setUmVersionFrom( this.previousVersion );
				umUpdateBean.setUmVersionTo( this.newVersion );
				umUpdateBean.setLocale( SystemPreferences.getInstance().getLocale().getLanguage() );
				umUpdateBean.setUserOS( System.getProperty("os.name") );
				umUpdateBean.setUserName( System.getProperty("user.name") );
				umUpdateBean.setJavaVersion( System.getProperty("java.vm.version") );
				umUpdateBean.setState( this.updateState );
				
				/* Parameter-String für den POST-Body bilden */
				String urlParams = umUpdateBean.getParametersString();
				
				try {
					conn.setRequestMethod("POST");
					conn.setDefaultUseCaches( false );
					conn.setUseCaches( false );
					conn.setDoOutput( true );
					conn.setDoInput( true );
					
					conn.setRequestProperty( "Content-Length", String.valueOf(urlParams.length()) );
					// getOutputStream already opens the connection, so the body is written first
					// and the later connect call has no further effect.
					OutputStream outputStream = conn.getOutputStream();  
					OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);  
					outputStreamWriter.write(urlParams);  
					outputStreamWriter.flush();  
					outputStreamWriter.close();  
					
					conn.connect();
					
					// Reading the response completes the request; its lines are only logged.
					InputStream inputStream = conn.getInputStream();
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					String line = null;
					
					while ((line = bufferedReader.readLine()) != null) {
						logger.info( line );
					}
					
					bufferedReader.close();
					
				} catch (IOException e) {
					logger.warning(e.getLocalizedMessage());
				} finally {
					conn.disconnect();
				}
			}

		}
	}
	
	private void setStatus(String text) {
		statusLabel.setText(text);
	}
	
	private void setProgress(int percent) {
		// Values come from downloadFile's byte ratio, on the bar's 0 to 100 range.
		progressBar.setValue(percent);
	}
	
	final void setMessage(String msg) {
		messageArea.setText(msg);
	}

	private void buildLayout() {  

	    // Two columns and six rows; column 1 takes the remaining width, since -1.0 is
	    // TableLayout's FILL. Rows 2 and 4 stay empty as 20 px spacers. Constraints read
	    // "column,row", or "col1,row1,col2,row2" for a span.
	    double[][] size = { { -3.0, -1.0 }, { 30, 30, 20, 50, 20, -3.0 } };

	    this.setLayout(new TableLayout(size));
	    this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	    
	    JLabel l_status = new JLabel(resources.getStringByPath("umupdater,l_update_file"));
	    statusLabel = new JLabel();
	    this.add(l_status, "0,0");
	    this.add(statusLabel, "1,0");
	    
	    progressBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
	    this.add(progressBar, "0,1,1,1");
	    
	    JPanel buttonPanel = new JPanel();
	    
	    // showAndStart disables close and enables cancel for the run, then swaps them back at the
	    // end.
	    this.closeButton = resources.getButton("general,b_close");
	    this.closeButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	closeDialog();
	        }
	    });
	    
	    this.cancelButton = new StyledButton();
	    LanguageResources.getInstance().bind(this.cancelButton, "general/jbutton[@id='cancel']");
	    this.cancelButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	// Only sets the interrupt flag, which downloadFile and the checkForUpdates loop
	        	// poll; updateThread is null until showAndStart runs.
	        	updateThread.interrupt();
	        }
	    });
	    
	    JLabel l_state = new JLabel(resources.getStringByPath("umupdater,l_state"));
	    this.messageArea = new JTextArea(); 
	    this.messageArea.setLineWrap(true);

	    this.add(l_state, "0,3");
	    this.add(messageArea, "1,3");
	    
	    buttonPanel.add(this.closeButton);
	    buttonPanel.add(this.cancelButton);
	    
	    
	    this.add(buttonPanel, "0,5,1,5");
	}
	
	public void showAndStart() {
	    // The frame is shown before the thread starts, and all network and file work runs on that
	    // thread rather than the caller's.
	    frame.setVisible(true);
	    
		this.updateThread = new Thread(new Runnable() {
			public void run() {
				closeButton.setEnabled(false);
				cancelButton.setEnabled(true);
				// Read before the check, so sendUpdateLog can report the version the update
				// started from.
				previousVersion = SystemPreferences.getInstance().getAppVersion();
				boolean somethingWasUpdated = checkForUpdates(UpdateChecker.this.serverUrl);
				// Sent after every run, whether it updated, found nothing, failed or was
				// cancelled.
				sendUpdateLog();
				
				// The flag is still set because only isInterrupted has been called. When nothing
				// was updated and there was no cancel, the message set by checkForUpdates stays.
				if( updateThread.isInterrupted() ) {
					setMessage(resources.getString("umupdater/msg_updating_canceled"));
				} else if( somethingWasUpdated ) {
					// neue Version in den SystemPreferences speichern
					SystemPreferences.getInstance().setSolvaToVersion(newVersion);
					if(updateAvailable) {
						// $version in the localized text is replaced with the version just
						// installed.
						String messageText = replaceAll( resources.getStringByPath("umupdater,msg_succ_updated"), "$version", newVersion);
						setMessage( messageText );
					} else {
						String messageText = replaceAll( resources.getStringByPath("umupdater,msg_uptodate"), "$version", newVersion);
						setMessage( messageText );
					}
                }
			
				closeButton.setEnabled(true);
				cancelButton.setEnabled(false);
			}
		});
		
		this.updateThread.start();
	}
	
	public static void main(String[] args) {
		// Builds the dialog frame without showing it, runs only the version check with error
		// dialogs on, and prints a sample comparison result.
		UpdateChecker uc = new UpdateChecker();
		Properties update = uc.fetchUpdateInfo(true);
		if (update != null)
			System.out.println("new version available!");
		else
			System.out.println("no update.");
		
		int result = VersionComparer.compare("2.0.9", "2.0.10");
		
		System.out.println("result = " + result);
	}

	
	/**
	 * Check-only path: fetchUpdateInfo(false) suppresses the connection-error dialog but still
	 * disposes this frame. When there is an update, it asks the user and on yes opens the download
	 * page in the browser. Otherwise it reports the current version only if
	 * showNoUpdateNotification is true.
	 */
	public void notifyUser(boolean showNoUpdateNotification) {
		if (fetchUpdateInfo(false) != null) {
			String message = ResourceProvider.getDialogResources().getString("umupdater/dialog[@id='update_checker_true']/message");
			String title = ResourceProvider.getDialogResources().getString("umupdater/dialog[@id='update_checker_true']/title");
			if (Dialogs.showConfirmDialog(ActiveWindowProvider.getActiveWindow(), message, title,
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE) == JOptionPane.YES_OPTION) {
				try {
					// A malformed URL is ignored, and nothing opens.
					BrowserLauncher.open(new URL("http://www.mixstudio.example/index.php?uma=9"));
				} catch (MalformedURLException e) {
					// ignore
				}
			}
		} else if (showNoUpdateNotification) {
			String message = ResourceProvider.getDialogResources().getString("umupdater/dialog[@id='update_checker_false']/message")
					.replace("$version", SystemPreferences.getInstance().getAppVersion());
			String title = ResourceProvider.getDialogResources().getString("umupdater/dialog[@id='update_checker_false']/title");
			Dialogs.showMessageDialog(Dialogs.getDefaultParent(), message, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
