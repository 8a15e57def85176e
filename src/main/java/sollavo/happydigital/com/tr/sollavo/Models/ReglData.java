package sollavo.happydigital.com.tr.sollavo.Models;

/**
 * The period data: the last period's start as "day monthName year", the cycle and the period
 * length in days.
 */
public class ReglData {

    private final String sonReglBaslangici;
    private final int reglSikligi, reglSuresi;

    public ReglData(String sonReglBaslangici, int reglSikligi, int reglSuresi) {
        this.sonReglBaslangici = sonReglBaslangici;
        this.reglSikligi = reglSikligi;
        this.reglSuresi = reglSuresi;
    }

    public String getSonReglBaslangici() {
        return sonReglBaslangici;
    }

    public int getReglSikligi() {
        return reglSikligi;
    }

    public int getReglSuresi() {
        return reglSuresi;
    }
}
