package hb

/**
 * The marker of the app's JSON models (request and response bodies). The models name it from
 * several short packages; this is the one interface they all mean.
 */
interface InfoRecord
