/* Stand-in for the game's native libraries libgugame166.so and libmegjb.so (built from this one
   file): they only have to load, so the library answers the JNI version and does nothing else. */
int JNI_OnLoad(void *vm, void *reserved)
{
	return 0x00010006; /* JNI_VERSION_1_6 */
}
