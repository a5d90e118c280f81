// Stand-in for Architectury's ExpectPlatform annotations; the build calls the platform class already.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
    @interface Transformed {}
}
