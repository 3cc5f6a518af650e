/*
 * Plain mutable row record whose fields the adapter reads when binding.
 */
package serverinfo;

public final class ServerInformationItem {
    public String address;
    public String customerName;
    public int position;
    public String title;
}
