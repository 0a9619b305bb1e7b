/*
 * Reapplies the transport's current value when its own source reports a change and autoRefresh is
 * set; other sources are ignored.
 */
package solvato;

class TransportStateHandler implements SourceChangeListener {

  final PlaybackControl transport;

  TransportStateHandler(final PlaybackControl transport) {
    this.transport = transport;
  }

  @Override
  public void onChanged(final ObservableSource s) {
    if (transport.source == s && transport.autoRefresh) {
      transport.applyValue(transport.getCurrentValue());
    }
  }
}
