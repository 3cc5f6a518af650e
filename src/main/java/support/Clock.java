package support;

/** The analytics host's time source; its callers check it is present, then read the system clocks. */
public class Clock {
}
