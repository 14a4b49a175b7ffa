// Stand-in for the ads SDK's AdSize: a width and height in dp; d marks an anchored adaptive size.
package s4;

public class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 k = new f_2(320, 50);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
