/*
 * Shared colours of the skinned look; the Skin*UI classes read these static fields when they
 * install defaults or paint.
 */
package solvato;

import java.awt.Color;

/**
 * The colours of the skinned user interface.
 */
public class SkinColors {

  public static Color toolbarBackground = new Color(0x2a2a2a);
  public static Color background = new Color(0x3a3a3a);
  public static Color control = new Color(0x555555);
  public static Color foreground = new Color(0xe6e6e6);
  public static Color accent = new Color(0xf0a030);
}
