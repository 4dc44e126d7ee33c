package androidx.savedstate.ktx;

public final class R {

  private R() {}

  public static final class id {

    /**
     * View tag id under which the view tree's saved state registry owner is stored.
     */
    public static final int view_tree_saved_state_registry_owner = 0x7f0a08cd;

    private id() {}
  }
}
