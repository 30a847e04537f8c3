// Stand-in for NeoForge 21.1 (see README): only the members this mod and its host use.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
