package pl.evterel.piastonalia.Enums;

/**
 * Font weights, by the weight part of the file names in assets/font.
 */
public enum FontWeight {
    REGULAR("regular"),
    SEMIBOLD("semibold"),
    BOLD("bold"),
    EXTRABOLD("extrabold");

    private final String weight;

    FontWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }
}
