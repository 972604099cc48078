package com.dranotix.iab;

/**
 * Listener for the game helper's sign-in result.
 */
class ConnectCallback implements GameHelperListener {

  ConnectCallback(ConnectGameHelperTask task) {
    this.parentTask = task;
  }
  final ConnectGameHelperTask parentTask;

  /**
   * Both outcomes are ignored, so the sign-in result is not passed on.
   */
  @Override
  public void onSignInSucceeded() {
  }

  @Override
  public void onSignInFailed() {
  }
}
