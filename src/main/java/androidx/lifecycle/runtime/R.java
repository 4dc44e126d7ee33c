package androidx.lifecycle.runtime;

public final class R {

  private R() {}

  public static final class id {

    /**
     * View tag id under which the view tree's lifecycle owner is stored.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a08cc;

    private id() {}
  }
}
