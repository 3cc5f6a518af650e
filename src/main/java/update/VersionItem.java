package update;

import z3.ReleaseNote;

/** The update check's name for a release; one thing with ReleaseNote. */
public class VersionItem extends ReleaseNote {
}
