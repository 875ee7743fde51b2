/*
 * A plain mutable holder for one stored ship, filled field by field through setters and read by
 * the list adapter and tests. It has no constructor arguments and does no checks, so any field may
 * stay at its default of null or 0.
 */
package app.model;

/**
 * One row of the SHIPS table: the two characters, the ship name made from them and its rating.
 */
public class Ship {
    private long id;
    private String firstCharacter;
    private String secondCharacter;
    private String name;
    private float rating;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }

    public String getSecondCharacter() {
        return secondCharacter;
    }

    public void setSecondCharacter(String secondCharacter) {
        this.secondCharacter = secondCharacter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Returns only the name, so lists and string concatenation show the ship as its name. It is
     * null until a name is set.
     */
    @Override
    public String toString() {
        return name;
    }
}
