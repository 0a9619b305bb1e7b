package solvato;

/**
 * One of the sample player's loop actions: loop in or out at the playing position, loop on/off,
 * a loop range of 1, 2 or 4 beats, or half the range.
 */
class LoopAction extends MidiAction
{
  LoopAction(ControllerActionId id, SamplePlayer player)
  {
    this.id = id;
    this.player = player;
  }

  @Override
  public void execute(ControllerEvent event, int actionRefId)
  {
    switch (id) {
      case ACTION_SP_SET_LOOP_IN: player.setLoopIn(player.getPosition()); break;
      case ACTION_SP_SET_LOOP_OUT: player.setLoopOut(player.getPosition()); break;
      case ACTION_SP_SET_LOOP_ACTIVATE: player.setLoopActive(!player.isLoopActive()); break;
      case ACTION_SP_SET_LOOP_RANGE_1: player.setLoopRange(1); break;
      case ACTION_SP_SET_LOOP_RANGE_2: player.setLoopRange(2); break;
      case ACTION_SP_SET_LOOP_RANGE_4: player.setLoopRange(4); break;
      case ACTION_SP_SET_LOOP_RANGE_DECREASE: player.setLoopRange(player.getLoopRange() / 2); break;
      default:
    }
  }

  final ControllerActionId id;
  final SamplePlayer player;
}
