package solvato;

/**
 * Whether the skinned user interface is on; the skinned controls then take their Skin*UI.
 */
public class SkinManager {

  private static boolean skinEnabled = true;

  public static boolean isSkinEnabled()
  {
    return skinEnabled;
  }
}
