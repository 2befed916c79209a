package zaldenia.tr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
