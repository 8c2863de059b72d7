// Stand-in for the crash-reporting kit (obfuscated). No crash report leaves the device.
package c.d.a;

public class a_2 {
}
