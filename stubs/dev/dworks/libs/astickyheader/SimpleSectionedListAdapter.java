package dev.dworks.libs.astickyheader;

/**
 * Stand-in for the astickyheader library's SimpleSectionedListAdapter, which no registry serves.
 * The app only names its Section type (the date picker keeps a list of sections that nothing
 * fills or shows), so the two types are all that is kept; the adapter itself is never built.
 */
public class SimpleSectionedListAdapter {

    /** A section header of the list. */
    public static class Section {
    }
}
