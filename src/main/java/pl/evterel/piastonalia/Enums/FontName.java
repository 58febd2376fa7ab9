package pl.evterel.piastonalia.Enums;

/**
 * Font families shipped in assets/font, by the name part of their file names.
 */
public enum FontName {
    RALEWAY("raleway");

    private final String name;

    FontName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
