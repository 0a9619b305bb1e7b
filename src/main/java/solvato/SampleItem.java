package solvato;

import java.io.File;

/**
 * A sample of the sample player's list; its id is its place in the list, counted from 1.
 */
public class SampleItem
{
  private final int id;
  private final File file;

  public SampleItem(int id, File file)
  {
    this.id = id;
    this.file = file;
  }

  public int getId()
  {
    return id;
  }

  public File getFile()
  {
    return file;
  }

  @Override
  public String toString()
  {
    return file.getName();
  }
}
