package solvato;

import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The basic header look as a class of its own, which HeaderStyledTable reinstalls after every
 * look-and-feel change.
 */
class CustomTableHeaderUI extends BasicTableHeaderUI {
}
