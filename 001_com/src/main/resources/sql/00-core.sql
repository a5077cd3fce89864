-- Schema of the tables the runtime's mapping classes name.
CREATE SCHEMA IF NOT EXISTS BANKFUSION;
