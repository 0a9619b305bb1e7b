/*
 * On any action event, reapplies the transport's current value through applyValue, ignoring the
 * event's contents.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TransportActionListener implements ActionListener {

  final PlaybackControl transport;

  TransportActionListener(final PlaybackControl transport) {
    this.transport = transport;
  }

  @Override
  public void actionPerformed(final ActionEvent evt) {
    transport.applyValue(transport.getCurrentValue());
  }
}
