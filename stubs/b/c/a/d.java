// Stand-in for the hotfix SDK (obfuscated, not available): it keeps the patch request it is given.
package b.c.a;

public class d {
    public static final d a = new d();
    public String requestUrl;
    public String rsaKey;

    public void D(String requestUrl, String rsaKey) {
        this.requestUrl = requestUrl;
        this.rsaKey = rsaKey;
    }
}
