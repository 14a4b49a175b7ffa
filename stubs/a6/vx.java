// Stand-in for the ads SDK's native ad: a placeholder ad of one unit; a click on its call to action
// goes to the load's AdListener.
package a6;

public class vx extends g5.b_2 {
    private final String unitId;
    private final z4.s3_2 adListener;

    public vx(String unitId, z4.s3_2 adListener) {
        this.unitId = unitId;
        this.adListener = adListener;
    }

    @Override
    public String b() {
        return "Placeholder ad of unit " + unitId;
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Placeholder ad";
    }

    @Override
    public void click() {
        if (adListener != null) {
            adListener.listener.N();
        }
    }
}
