package doodle.cricket.sport.game;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
