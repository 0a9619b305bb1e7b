/*
 * Applies staged updates by copying each file from an "_update" folder into the same relative path
 * under an install folder. The constructor fixes both folders. applyLocalUpdates walks the staging
 * folder, copies each file through downloadFileForced, deletes each source that copied, and
 * removes the staging folder once it is empty. downloadFile runs the same stream copy but can be
 * stopped by interrupting updateThread. loadJarClasses and processJarFiles load the classes of jar
 * files through the system class loader.
 */
package solvato;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

/**
 * This Class reads the Contents of a update-File from the Update-Server
 *
 */

public class UpdateDownloader 
{
    private static UpdateChecker updater = null;
    
    /**
     * downloadFile checks this thread's interrupt flag on every chunk, so it must be assigned
     * before downloadFile runs.
     */
    private Thread updateThread;
    private FileSizeReader fileSizeReader;
    
    private String releaseUrl;
    private String localUpdateFolder;
    private String installFolder;
    private final String loggerUrl = "http://updates.example:8080/app/app/updatelogger";
    private String relativePath;
    private String downloadPath;
   
    private String fileSeparator;
    
    private Logger log;
    private LanguageResources resources;
        
    private String status = "successful";
    private boolean finished = false;
       
    public UpdateDownloader() 
    {
        // With no install folder given, the two-argument constructor resolves one through
        // PathResolver, and this default release URL is used.
        this (null, "https://updates.example/_release");
    }
    
    
    public UpdateDownloader(String localInstallFolder, String releaseUrl)
    {
        resources = ResourceProvider.getResources();
        log = Logger.getLogger(this.getClass().getName());
        
        fileSeparator = System.getProperty("file.separator");
        
        if(localInstallFolder == null)
        {
            installFolder = PathResolver.resolvePath("/");
        }
        else
        {
            installFolder = localInstallFolder;     
        }

        // The suffix is appended without a separator, so the install folder should end in one:
        // "/install/" gives "/install/_update", while "/install" would give "/install_update".
        localUpdateFolder = installFolder.concat("_update");
        
        this.releaseUrl = releaseUrl;
        
        initChecker();
    }

    private void initChecker()
    {
        fileSizeReader = new FileSizeReader();
    }
    
    
    /**
     * Streams the URL into downloadedFile in 65535-byte chunks and reports percentage progress
     * after each chunk. Returns false if the parent folder had to be created, the stream could not
     * be opened, the target could not be opened, or a read failed. An interrupt ends the copy
     * early, but the result stays true.
     */
    private boolean downloadFile(URL urlToDownload, long fileLength, File downloadedFile)
    {
        boolean result = true;
        // Zielordner auf der Platte erzeugen, falls er nicht existiert
        if (!downloadedFile.getParentFile().exists())
        {
            boolean dirCreated = downloadedFile.getParentFile().mkdirs();
            // Creating the folder marks the result false, even though the copy still goes ahead.
            result = false;
            log.info("Dir: " + downloadedFile.getParentFile().getAbsolutePath() + " created: " + dirCreated);
        }
        
        reportFile(urlToDownload.getFile());

            InputStream is = null;
            OutputStream os = null;
            
            try
            {
                is = urlToDownload.openStream();
            }
            catch (IOException e)
            {
                log.warning(e.getLocalizedMessage());
                result = false;
            }
            
            try
            {
                os = new FileOutputStream(downloadedFile);
            }
            catch (FileNotFoundException e)
            {
                log.warning(e.getLocalizedMessage());
                result = false;
            }

            try
            {
                byte[] b = new byte[65535];
                int length;
                long actLength = 0;

                // ohne offene Streams nichts kopieren
                while (is != null && os != null && (length = is.read(b)) != -1) 
                {
                    if (updateThread.isInterrupted()) break;    // zum Abbrechen
                    os.write(b, 0, length);
                    actLength = actLength + length;
                    // Bytes so far times 100 over fileLength, computed in long before the int
                    // cast: 131070 of 262140 bytes gives 50. If fileLength is zero, this throws
                    // ArithmeticException, which only the finally block sees before it propagates.
                    reportProgress((int)(actLength * 100 / fileLength));   // Progress berechnen
                }
            }
            catch(IOException ex)
            {
                log.info(ex.getLocalizedMessage());
                result = false;
            }
            finally
            {
                   // Each stream is closed in its own try, so a failure closing the input still
                   // lets the output close.
                   try
                   {
                    if (is != null) is.close();
                }
                catch (IOException e)
                {
                    log.warning(e.getLocalizedMessage());
                }
                   try
                   {
                    if (os != null) os.close();
                }
                catch (IOException e)
                {
                    log.warning(e.getLocalizedMessage());
                }
            }            
                
        return result;
    }
    
    
    /**
     * Same copy as downloadFile, but it does not check updateThread, so it needs no thread. It
     * runs until end of stream or a read error.
     */
    private boolean downloadFileForced(URL urlToDownload, long fileLength, File downloadedFile)
    {
        boolean result = true;
        // Zielordner auf der Platte erzeugen, falls er nicht existiert
        if (!downloadedFile.getParentFile().exists())
        {
            boolean dirCreated = downloadedFile.getParentFile().mkdirs();
            result = false;
            log.info("Dir: " + downloadedFile.getParentFile().getAbsolutePath() + " created: " + dirCreated);
        }
        
        reportFile(urlToDownload.getFile());

            InputStream is = null;
            OutputStream os = null;
            
            try
            {
                is = urlToDownload.openStream();
            }
            catch (IOException e)
            {
                log.warning(e.getLocalizedMessage());
                result = false;
            }
            
            try
            {
                // Unlike downloadFile, the target is opened only when the source opened, so a
                // source that fails to open leaves any existing target untouched.
                if (is != null) os = new FileOutputStream(downloadedFile);
            }
            catch (FileNotFoundException e)
            {
                log.warning(e.getLocalizedMessage());
                result = false;
            }

            try
            {
                byte[] b = new byte[65535];
                int length;
                long actLength = 0;

                // ohne offene Streams nichts kopieren
                while (is != null && os != null && (length = is.read(b)) != -1) 
                {
                    os.write(b, 0, length);
                    actLength = actLength + length;
                    reportProgress((int)(actLength * 100 / fileLength));   // Progress berechnen
                }
            }
            catch(IOException ex)
            {
                log.info(ex.getLocalizedMessage());
                result = false;
            }
            finally
            {
                   try
                   {
                    if (is != null) is.close();
                }
                catch (IOException e)
                {
                    log.warning(e.getLocalizedMessage());
                }
                   try
                   {
                    if (os != null) os.close();
                }
                catch (IOException e)
                {
                    log.warning(e.getLocalizedMessage());
                }
            }            
                
        return result;
    }
    

    private void reportFile(String file)
    {

    }
        
    private void reportProgress(int progress)
    {

    }    
    
    private void reportMessage(String text)
    {

    }
    
    public static void runTest(String[] args)
    {
        // Aufruf Updateplugin
        new UpdateChecker("H:\\UMUpdaterTest", "https://updates.example/_release").showAndStart();
    }
    
    /**
     * Returns true only when every file copied and was deleted and the final step did not fail.
     * result holds the outcome of the last file or of the folder deletion, and allApplied combines
     * the outcomes of all files. With an empty staging folder no file runs, result stays false,
     * and the method returns false.
     */
    public boolean applyLocalUpdates()
    {
        boolean result = false;
        File localUpdateFile = null;
        File destLocalFile = null;
        List<File> filesToApply = new ArrayList<File>();
        String fileRelativePath = "";
        boolean allApplied = true;
        
        /**
         * 1. Updatefolder testen
         * 2. Dateien des Updatefolders rekursiv sammeln
         * 3. Dateien an die entsprechende Stelle kopieren
         * 4. Updatefolder erfolgreich kopiert -> Updatefolder loeschen
         */
               
         /**
          * Collect local update files
          */
        ListIterator<File> it;
        for (it = FileUtil.listFiles(new File(localUpdateFolder), null, false).listIterator(); it.hasNext();) 
        {
            localUpdateFile = it.next();
            log.info("localUpdateFile: " + localUpdateFile);

            /**
             * relativen Filepath anhand des Pfadvergleichs localUpdateFolder vs. updaterFileFolder ermitteln:
             * Beispiele: /install/_update/_libraries/cdburner/json-simple-1.1.2.jar
             *            /install/_libraries/cdburner/json-simple-1.1.2.jar
             */
            fileRelativePath = replaceText(localUpdateFile.getAbsolutePath(), new File(localUpdateFolder).getAbsolutePath(), "");
            log.info("fileRelativePath = " + fileRelativePath);
            // The staging folder's absolute path is removed from the file's path, and the
            // remainder, which keeps its leading separator, is appended to installFolder to form
            // the destination.
            destLocalFile = new File(installFolder.concat(fileRelativePath));
            log.info("destLocalFile = " + destLocalFile);

            /**
             * Create all subdirs
             */
            if (!destLocalFile.getParentFile().exists()) 
            {
                // Parents are created here so that downloadFileForced finds them already present;
                // otherwise it would create them itself and report the copy as failed.
                boolean dirCreated = destLocalFile.getParentFile().mkdirs();
                log.info("Dir: " + destLocalFile.getParent() + " created: " + dirCreated);
            }
            
            // Updatefile kopieren
            try 
            {
                // An empty source reaches end of stream on its first read, so its zero length
                // never reaches the progress division.
                result = downloadFileForced(localUpdateFile.toURL(), localUpdateFile.length(), destLocalFile);
                if (result)
                {
                    // The staging copy is deleted only after a successful copy. A failed file
                    // stays behind, which keeps the staging folder from being removed below.
                    result = localUpdateFile.delete();
                    log.info("UpdateFile: " + localUpdateFile + " successfully copied, overwritten and deleted: " + result);
                }
                log.info("copy update-file " + localUpdateFile + ": " + result);
                allApplied = allApplied && result;
                
            }
            catch (MalformedURLException e) 
            {
                // A malformed URL is only logged: allApplied is not cleared, and result keeps the
                // previous file's value.
                log.warning(e.getLocalizedMessage());
            }
        }
              
        // wenn der Updatefolder leer ist, dann ihn löschen
        if (FileUtil.listFiles(new File(localUpdateFolder), null, false).size() == 0)
        {
            log.info("Delete LocalUpdateFolder: " + localUpdateFolder);
            try
            {
                // A failed deletion sets result to false, so the method reports failure even if
                // every file was applied.
                FileUtil.deleteFolder(localUpdateFolder);
            }
            catch (Exception e)  
            {
                log.warning(e.getLocalizedMessage());
                result = false;
            }
         }
        
      
      return result && allApplied;
    }
    
    
    /**
     * Opens each given file as a jar and hands it to loadJarClasses. A failure on one file is
     * logged, and the loop goes on to the next.
     */
    private void processJarFiles(File aFile[])
    {
    // this code is used to load all copied libraries manually
    if (aFile.length > 0)
    {
        JarFile jarFileTmp = null;
        
           for (int i = 0; i < aFile.length; i++)
           {
            try
            {
                jarFileTmp = new JarFile(aFile[i]);
                // add these classes to the classloader
            try
            {
                    loadJarClasses(jarFileTmp);
                }
                catch (ClassNotFoundException e)
                {
                    log.warning(e.getLocalizedMessage());
                }
            }
            catch (IOException e)
            {
                log.warning(e.getLocalizedMessage());
            }
           }
        }
    }
    
    
    /**
     * loads all classes in the given jar 
     * @param jarFile
     * @return always false
     * @throws ClassNotFoundException
     */
    public boolean loadJarClasses(JarFile jarFile) throws ClassNotFoundException
    {
        boolean result = false;
              
        //convert jar into an arraylist of strings 
        //to load the list of entries in the jar
        ArrayList<String> jarEntries = new ArrayList(500);
        
        Enumeration<JarEntry> allEntries = jarFile.entries();
        
        JarEntry jarEntry;
        while (allEntries.hasMoreElements())
        {
            jarEntry = allEntries.nextElement();
            if (!jarEntry.isDirectory() && jarEntry.getName().endsWith(".class"))
            {
                // Turns an entry such as com/a/B.class into com.a.B. The cut length is taken from
                // the original name, which has the same length as the replaced one.
                jarEntries.add(jarEntry.getName().replaceAll("/", ".").substring(0, jarEntry.getName().length() - 6));
            }
        }

        for (int i=0; i < jarEntries.size(); i++)
        {
                // Names are resolved through the system class loader, so the first class it cannot
                // find throws ClassNotFoundException and stops the remaining loads.
                ClassLoader.getSystemClassLoader().loadClass(jarEntries.get(i));
        }

        return result;
    } 
       

     /**
     * This method searches for all instances of a String in a text an replaces them with another String.<br/>
     * <br/>
     * @param replaceString the string to replace. If this is not found nothing is changed
     * @param replaceWithString the string that replaces <code>replaceString</code>
     *
     * @return the replaced text
     *
     */
    private static String replaceText(String input, String replaceString, String replaceWithString)
    {
        // Each pass searches from the start, so a match formed by an earlier replacement is
        // replaced too: replacing "ab" with "b" in "aab" gives "ab", then "b".
        StringBuffer text = new StringBuffer(input);
        int index = 0;
        while (index != -1)
        {
            index = text.indexOf(replaceString);
            if (index != -1)
            {
                text = text.replace(index, index + replaceString.length(),replaceWithString);
            }
        }
        return text.toString();
    }

}
